/*
 * Two authentication methods, Auth and Card, with ordinals zero and one.
 */
package app.model;

public enum AuthMethod {

    Auth,
    Card
}
