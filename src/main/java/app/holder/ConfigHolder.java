/*
 * Interface with two getters, one returning a j_2 and one returning an ma.
 */
package app.holder;

import o0.j_2;

import r3.ma;

public interface ConfigHolder {
    j_2 getPrimary();

    ma getSecondary();
}
