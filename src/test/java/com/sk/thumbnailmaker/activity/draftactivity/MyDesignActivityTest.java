/*
 * Robolectric tests for the saved-designs screen. One test writes two rows into the database
 * before opening it; the other opens it with no rows. Both wait for the background read to end by
 * watching the progress bar. The first checks that tapping a draft opens the editor on that
 * draft's position; the second checks the empty-state message.
 */
package com.sk.thumbnailmaker.activity.draftactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import db.DatabaseHandler;
import db.TemplateInfo;

@RunWith(RobolectricTestRunner.class)
public class MyDesignActivityTest {

    /** Runs the main looper until the drafts arrive (they are read off the main thread). */
    private static void awaitDrafts(MyDesignActivity activity) throws InterruptedException {
        // Stops as soon as the progress bar leaves VISIBLE, or after 200 rounds of idling plus a
        // 10 ms sleep; it makes no assertion itself, so the checks after it catch a load that
        // never ends.
        for (int i = 0; i < 200 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsDraftsAndOpensTheTappedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The handler is closed once both rows are in, before the activity reads them.
        try (DatabaseHandler db = DatabaseHandler.getInstance(context)) {
            for (int i = 0; i < 2; i++) {
                TemplateInfo info = new TemplateInfo();
                info.thumbnailPath = new File(context.getFilesDir(), "draft" + i + ".png").getAbsolutePath();
                info.type = "USER";
                db.insertTemplate(info);
            }
        }

        MyDesignActivity activity = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        awaitDrafts(activity);
        RecyclerView list = activity.gridView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Gives the list a real 1080x1920 size so that it lays out and binds rows; without this
        // the view holder below would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), started.getComponent().getClassName());
        // The editor gets the tapped row's adapter position, 1, along with flags saying this is a
        // saved design and not a user frame.
        assertEquals(1, started.getIntExtra("position", -1));
        assertFalse(started.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", started.getStringExtra("Temp_Type"));
    }

    @Test
    public void noDraftsShowsMessage() throws Exception {
        MyDesignActivity activity = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        awaitDrafts(activity);
        // With no rows, the message layout shows the no-designs text.
        assertEquals(View.VISIBLE, activity.dialogLayout.getVisibility());
        assertEquals(activity.getString(R.string.msg_NoDesigns), activity.dialogText.getText().toString());
    }
}
