package app.payment2;

import app.model.AppState;

/**
 * Callers check isActive before delivering further status changes.
 */
public interface StatusListener {

    boolean isActive();

    void onStatusChanged(AppState status);

}
