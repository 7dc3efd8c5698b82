/*
 * Substitutes a prefix into one format string, which is static and so shared by every instance.
 */
package de.nortebex.EasyAPI.builders;

public class PrefixBuilder {

    private static String format = "%prefix% §8× §7";
    public static String PREFIX = "%prefix%";

    public String build(final String prefix) {
        return format.replaceAll(PREFIX, prefix);
    }

    public void setFormat(final String newFormat) {
        format = newFormat;
    }

}
