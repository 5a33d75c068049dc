/*
 * Holds constant int arrays of fixed values, several of them empty. Each array is public static
 * final, so callers share the same instances. Some values recur across arrays, for example
 * 16843126 in both s and v, and 16842960 in both p and B.
 */
package b.b;

public final class b_2 {
  /**
   * Empty arrays give zero-length results to any loop over them rather than null.
   */
  public static final int[] a = {};
  public static final int[] b = {16842931};
  public static final int[] c = {16843071};
  public static final int[] d = {2130968638, 2130968639, 2130968679, 2130968810, 2130969027, 2130969068};
  public static final int[] e = {2130968769, 2130968823};
  public static final int[] f = {};
  public static final int[] g = {16843033, 2130969017, 2130969057, 2130969058};
  public static final int[] h = {16843074, 2130969054, 2130969055, 2130969056};
  public static final int[] i = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static final int[] j = {};
  public static final int[] k = {};
  public static final int[] l = {2130968621};
  public static final int[] m = {16843015, 2130968655, 2130968662, 2130968663};
  public static final int[] n = {};
  public static final int[] o = {16843436, 16843437};
  public static final int[] p = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] q = {};
  public static final int[] r = {};
  public static final int[] s = {16843126, 16843465, 2130968951};
  public static final int[] t = {2130968953, 2130968956};
  public static final int[] u = {};
  public static final int[] v = {16842930, 16843126, 16843131, 16843362, 2130968970};
  public static final int[] w = {};
  public static final int[] x = {};
  public static final int[] y = {};
  public static final int[] z = {16842752, 16842970, 2130968954, 2130968955, 2130969049};
  public static final int[] A = {16842964, 2130968641, 2130968642};
  public static final int[] B = {16842960, 16842994, 16842995};
}
