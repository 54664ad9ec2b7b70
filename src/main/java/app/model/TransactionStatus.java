/*
 * Three transaction states; declaration order fixes ordinals ONGOING, CANCELLED, COMPLETED.
 */
package app.model;

public enum TransactionStatus {
    ONGOING, CANCELLED, COMPLETED
}
