/*
 * Function value that returns wall-clock time in milliseconds from System.currentTimeMillis.
 */
package app.imageloading

val systemTimeSource: () -> Long = System::currentTimeMillis
