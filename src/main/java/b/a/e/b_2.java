/*
 * Abstract contract: a takes an input and an e_2; b takes nothing.
 */
package b.a.e;

import android.annotation.SuppressLint;

import b.g.b.e_2;

public abstract class b_2<I> {

    public abstract void a(@SuppressLint("UnknownNullness") I input, e_2 scope);

    public abstract void b();
}
