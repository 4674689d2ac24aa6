/*
 * Gives a filter one float control; the filters here map it onto intensity, contrast, gamma, block
 * size, saturation or all three RGB factors.
 */
package f.e.a.filter;

public interface StrengthFilter {

  void setStrength(float strength);

}
