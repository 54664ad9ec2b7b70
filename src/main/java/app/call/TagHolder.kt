/*
 * Holds one read-only string tag given at construction.
 */
package app.call

internal class TagHolder(val tag: String)
