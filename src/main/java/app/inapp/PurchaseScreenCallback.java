/*
 * Callbacks for the host activity: getListener finds it, and the close button calls onClose.
 */
package app.inapp;

public interface PurchaseScreenCallback {
    void onPurchaseDone();

    void onClose();
}
