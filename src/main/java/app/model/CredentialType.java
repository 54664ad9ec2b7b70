/*
 * Two credential kinds, Card and PIN, with ordinals zero and one.
 */
package app.model;

public enum CredentialType {

    Card,
    PIN
}
