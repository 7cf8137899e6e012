/*
 * Runs the splash screen: it builds a view model from a factory, checks connectivity, and either
 * subscribes to the app configuration request or shows a no-internet warning dialog. Whatever the
 * view model then publishes on its ad and flag live data is handled by two SplashObserver
 * instances bound to this activity. openMainActivity fills the shared ad configuration and moves
 * on to MainActivity at most once, guarded by an atomic flag. onDestroy drops any callbacks still
 * pending on the handler created in onCreate.
 */
package com.sk.thumbnailmaker.activity.splash

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import api.ApiService
import io.reactivex.disposables.CompositeDisposable
import app.callbacks.MultiplexCallback
import cn.pedant.SweetAlert.SweetAlertDialog
import com.sk.thumbnailmaker.MyApplication
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity
import com.sk.thumbnailmaker.activity.model.Advertise
import app.collage.ViewModelFactory
import thumbnail.image.AdConfigHolder
import app.network.MultiAdapter
import app.tasks2.a_2
import java.util.concurrent.atomic.AtomicBoolean
import launch.SplashDialogListener
import launch.SplashObserver
import launch.SplashViewModel
import app.inapp.PrefsHelper

class Splash : BaseActivity() {
    lateinit var viewModel: SplashViewModel
    var preferences: PrefsHelper? = null
    /**
     * Starts false; compareAndSet lets only the first caller of openMainActivity through, even if
     * two paths reach it.
     */
    val navigated = AtomicBoolean(false)
    var handler: Handler? = null


    /**
     * The ad configuration is written before the navigation guard, so every call refreshes
     * AdConfigHolder.advertise, including later calls that then return early. For example, a
     * second call rewrites the same unit ids and stops at the guard.
     */
    fun openMainActivity() {
        AdConfigHolder.advertise = Advertise().apply {
            setFlag(1)
            setIsQuick(1)
            setAdmobBanner(getString(R.string.banner_ad_unit_id))
            setAdmobIntertial(getString(R.string.interstitial_ad_unit_id))
            setAdmobNative(getString(R.string.native_ad_unit_id))
            setAdmobReward(getString(R.string.reward_ad_unit_id))
            setAdmobOpen(getString(R.string.appopen_ad_unit_id))
            setIsAppUpdate("")
            setIsShutDown("")
            setNewAppLink("")
            setNotifyUpdate("")
        }

        // Navigate only once
        if (!navigated.compareAndSet(false, true)) return

        // finish() right after startActivity takes the splash off the back stack, so Back from
        // MainActivity does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Reads the manifest meta-data bundle and puts the id under the AdMob application id key. A
     * null id becomes the text "null" through the string template. Any exception, including the
     * one raised when the app has no meta-data bundle, is caught inside the method.
     */
    fun setAdMobAppId(id: String?) {
        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle: Bundle = ai.metaData

            val before = bundle.getString("com.google.android.gms.ads.APPLICATION_ID")

            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", "$id")
            val after = bundle.getString("com.google.android.gms.ads.APPLICATION_ID")
        } catch (e: Exception) {
            val message = "Failed to load: ${e.message}"
        }
    }

    companion object {
        const val DEFAULT_STATE = 0b0000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_main)
        window.statusBarColor = resources.getColor(R.color.colorPrimary, theme)

        preferences = PrefsHelper.getInstance(this)
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate.
        handler = Handler()

        val disposables = CompositeDisposable()
        val multiAdapter = MultiAdapter(application.cacheDir, MyApplication.splashSource)
        val factory = ViewModelFactory(3)
        // Both fields are set before ViewModelProvider runs, because the provider may call the
        // factory to build the model.
        factory.disposables = disposables
        factory.multiAdapter = multiAdapter
        // The factory is used only when no SplashViewModel exists yet for this activity. After a
        // configuration change the existing model, with its running subscription, is returned.
        viewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]

        val cm = MyApplication.getInstance().applicationContext
            .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo
        // A network that is still connecting counts as connected here.
        val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

        if (isConnected) {
            // Request the app configuration and keep the subscription for disposal
            val model = viewModel
            val request = (model.multiAdapter.api as ApiService).fetchAppConfig().c(io.reactivex.schedulers.Schedulers.io())
            val subscriber = a_2(1, MultiplexCallback(23, model))
            request.a(subscriber)
            model.disposables.add(subscriber)
        } else {
            // Offline branch: no configuration request is made, and the dialog's confirm button is
            // handled by SplashDialogListener.
            SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No Internet connected?")
                .setContentText("Please check your internet connection.")
                .setConfirmText("OK")
                .setConfirmClickListener(SplashDialogListener(this))
                .show()
        }

        preferences!!.prefs.getBoolean("isStarted", true)

        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is started and are removed when it is destroyed. Index 0 handles ad data and index 1
        // handles the flag.
        viewModel.adData.observe(this, SplashObserver(this, 0))

        viewModel.flagData.observe(this, SplashObserver(this, 1))


    }
    override fun onDestroy() {
        super.onDestroy()
        handler?.let {
            // Passing null removes every pending callback and message, so nothing posted earlier
            // runs against a destroyed activity.
            it.removeCallbacksAndMessages(null)
        }
    }
}
