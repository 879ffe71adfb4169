/* Stand-in for the channel SDK's notifier: how it reports to the game. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);
    void onCancel(String cpOrderId);
    void onFailed(String sdkOrderId, String cpOrderId, String message);
}
