/* Stand-in for the channel SDK's notifier: how it reports to the game. */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
