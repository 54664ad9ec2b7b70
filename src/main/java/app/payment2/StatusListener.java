package app.payment2;

import app.model.AppState;

/**
 * Callers can check isFinished before delivering further status changes.
 */
public interface StatusListener {

    boolean isFinished();

    void onStatusChanged(AppState status);

}
