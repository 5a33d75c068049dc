// Stand-in for the support library's scope class that b.a.e.b_2 names in its signature.
package b.g.b;

public class e_2 {
}
