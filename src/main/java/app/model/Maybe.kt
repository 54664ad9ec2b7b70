/*
 * Optional value; Absent instances compare by identity, Present by value.
 */
package app.model

sealed class Maybe<out T> {
    class Absent<T> : Maybe<T>()
    data class Present<out T>(val value: T) : Maybe<T>()
}
