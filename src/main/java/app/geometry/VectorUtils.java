/*
 * Two static helpers. createPoint makes a new e_2 and calls its i with both floats. render calls D
 * with the first int and then H with the second int and the callback on the given composer.
 */
package app.geometry;

import d1.e_2;

import j0.j;

import o1.e_2$a_2$a;

public final class VectorUtils {
    public static e_2 createPoint(float f, float f2) {
        e_2 pathBuilder = new e_2();
        pathBuilder.i(f, f2);
        return pathBuilder;
    }

    public static void render(int i, j composer, int i2, e_2$a_2$a callback) {
        composer.D(i);
        composer.H(i2, callback);
    }
}
