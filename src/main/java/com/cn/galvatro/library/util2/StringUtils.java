/*
 * Provides static string helpers: empty and digit tests, truncation, joining, splitting on a
 * literal string or char, line splitting, and parsing into primitives with fallbacks. The same
 * abstract type is also a delimiter matcher: four private subclasses implement matchAt, which
 * finds a start marker from an offset and returns the text up to the next end marker with the
 * index just past it. splitRange and the multi-field extractAll chain matches by using each
 * Match.end as the next offset; an end of -1 stops the chain.
 */
package com.cn.galvatro.library.util2;

import java.util.ArrayList;

public abstract class StringUtils {

    /**
     * Private, so only the nested delimiter classes in this file can extend the type.
     */
    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        // Whitespace is not empty: " " gives false.
        return str == null || str.length() == 0;
    }

    /**
     * Returns defaultValue for a null or empty s. A longer s is cut to exactly length characters
     * including "...", e.g. ("abcdefgh", defaultValue, 5) gives "ab...". If length is below 3,
     * substring throws for any s longer than length.
     */
    public static String truncate(String s, String defaultValue,
                                  int length) {
        if (s == null || s.length() == 0) {
            return defaultValue;
        }

        if (s.length() > length) {
            return s.substring(0, length - 3) + "...";
        }
        return s;
    }

    public static boolean isDigits(String s) {
        if (s == null || s.length() == 0) return false;
        // Character.isDigit also accepts non-ASCII Unicode digits, while signs, spaces and dots
        // make the result false, e.g. "-1" and "1.5".
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i)))
                return false;
        return true;
    }

    public static boolean hasUpperCase(String s) {
        if (s == null || s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++)
            if ('A' <= s.charAt(i) && s.charAt(i) <= 'Z')
                return true;
        return false;
    }

    public static String join(String sep, int... seq) {
        if (seq == null || seq.length == 0) return "";
        if (sep == null) sep = "";
        StringBuilder buf = new StringBuilder();
        for (int i : seq) {
            // Each number is followed by sep and the last sep is cut off, e.g. (",", 1, 2) builds
            // "1,2," and returns "1,2".
            buf.append(String.valueOf(i)).append(sep);
        }
        return buf.substring(0, buf.length() - sep.length());
    }

    public static String join(String sep, String... seq) {
        if (seq == null || seq.length == 0) return "";
        if (sep == null) sep = "";
        StringBuilder buf = new StringBuilder();
        for (String str : seq) {
            // A null element adds nothing but keeps its separator, e.g. (",", "a", null, "b")
            // gives "a,,b".
            if (str != null) buf.append(str);
            buf.append(sep);
        }
        return buf.substring(0, buf.length() - sep.length());
    }

    /**
     * Mixed values such as ("-", "a", 1) match neither the int nor the String overload and come
     * here, using toString.
     */
    public static String join(String sep, Object... seq) {
        if (seq == null || seq.length == 0) return "";
        if (sep == null) sep = "";
        StringBuilder buf = new StringBuilder();
        for (Object obj : seq) {
            if (obj != null)
                buf.append(obj.toString());
            else buf.append("");
            buf.append(sep);
        }
        return buf.substring(0, buf.length() - sep.length());
    }

    /**
     * A null sep throws when str is non-empty, since only str is tested before sep.length() is
     * read.
     */
    public static String[] split(String str, String sep, boolean ignoreBlankString) {
        // An empty sep would match at every index, so it splits nothing.
        if (isEmpty(str) || sep.length() == 0) return new String[0];

        ArrayList<String> list = new ArrayList<String>();
        int prev = 0, pos = str.indexOf(sep);
        while (pos >= 0) {
            // With ignoreBlankString false, empty pieces are kept: ("a,,b", ",") gives ["a", "",
            // "b"] and ("a,", ",") gives ["a", ""]; with true these become ["a", "b"] and ["a"].
            if (!ignoreBlankString || pos > prev)
                list.add(str.substring(prev, pos));
            // Searching resumes past the whole separator, so occurrences never overlap: ("aaa",
            // "aa") gives ["", "a"].
            prev = pos + sep.length();
            pos = str.indexOf(sep, prev);
        }
        if (!ignoreBlankString || prev < str.length())
            list.add(str.substring(prev));
        return list.toArray(new String[list.size()]);
    }

    public static String[] split(String str, String sep) {
        return split(str, sep, false);
    }

    /**
     * Same scan as the string version with a one-character separator, so the index advances by
     * one.
     */
    public static String[] split(String str, char sepChar, boolean ignoreBlankString) {
        if (isEmpty(str)) return new String[0];

        ArrayList<String> list = new ArrayList<String>();
        int prev = 0, pos = str.indexOf(sepChar);
        while (pos >= 0) {
            if (!ignoreBlankString || pos > prev)
                list.add(str.substring(prev, pos));
            prev = pos + 1;
            pos = str.indexOf(sepChar, prev);
        }
        if (!ignoreBlankString || prev < str.length())
            list.add(str.substring(prev));
        return list.toArray(new String[list.size()]);
    }

    public static String[] split(String str, char sepChar) {
        return split(str, sepChar, false);
    }

    /**
     * Lines end in "\n" or "\r\n"; neither is kept. A null s throws.
     */
    public static String[] splitLines(String s) {
        // String.split drops trailing empty strings, so "a\nb\n\n" gives ["a", "b"], and an empty
        // s gives [""].
        String[] a = s.split("\r?\n");
        if (a.length > 1) return a;
        return s.split("\r\n");
    }

    /**
     * The four factories return matchers for the extract and split methods; markers are found with
     * indexOf, so they are literal text, not regular expressions.
     */
    public static StringUtils stringPairDelimiter(String start, String end) {
        return new StringPairDelimiter(start, end);
    }

    public static StringUtils stringCharDelimiter(String start, char end) {
        return new StringCharDelimiter(start, end);
    }

    public static StringUtils charStringDelimiter(char start, String end) {
        return new CharStringDelimiter(start, end);
    }

    public static StringUtils charPairDelimiter(char start, char end) {
        return new CharPairDelimiter(start, end);
    }

    /**
     * Each field is searched from where the previous match ended, e.g. ("[a](b)", charPair('[',
     * ']'), charPair('(', ')')) gives ["a", "b"], with ends 3 and then 6.
     */
    public static String[] extractAll(String from, int start, StringUtils... fields) {
        String[] result = new String[fields.length];
        if (start < 0) start = 0;
        for (int i = 0; i < fields.length; i++) {
            // A match without an end marker sets start to -1, which makes every later field null;
            // a field that finds nothing is null but leaves start where it was.
            Match m = start < 0 ? null : fields[i].matchAt(from, start);
            if (m == null) {
                result[i] = null;
            } else {
                result[i] = m.match;
                start = m.end;
            }
        }
        return result;
    }

    public static String[] extractAll(String from, StringUtils... fields) {
        return extractAll(from, 0, fields);
    }

    public static String extractFirst(String from, StringUtils delim, int start) {
        Match s = delim.matchAt(from, start);
        // Null when the start marker does not occur at or after start; without an end marker the
        // rest of the string is returned.
        return s == null ? null : s.match;
    }

    public static String extractFirst(String from, StringUtils delim) {
        return extractFirst(from, delim, 0);
    }

    public static Match findMatch(String from, StringUtils delim, int start) {
        return delim.matchAt(from, start);
    }

    public static Match findMatch(String from, StringUtils delim) {
        return findMatch(from, delim, 0);
    }

    public static String[] extractRange(String from, StringUtils delim,
                                        int start, int max) {
        // A max of zero or less means no limit.
        return delim.splitRange(from, start, max).parts;
    }

    public static String[] extractFrom(String from, StringUtils delim, int start) {
        return extractRange(from, delim, start, 0);
    }

    public static String[] extractMax(String from, StringUtils delim, int max) {
        return extractRange(from, delim, 0, max);
    }

    /**
     * With a single delimiter this overload, not the varargs one, is chosen, so it returns every
     * repeated match rather than a one-element array.
     */
    public static String[] extractAll(String from, StringUtils delim) {
        return extractRange(from, delim, 0, 0);
    }

    public SplitResult splitRange(String from, int start, int max) {
        // A non-positive max becomes Integer.MAX_VALUE, so the loop ends only when matching stops.
        if (max <= 0) max = Integer.MAX_VALUE;
        if (start < 0) start = 0;
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < max; i++) {
            // start is negative only after a match that ran to the end of the string, so nothing
            // more can follow.
            if (start < 0) {
                return new SplitResult(list.toArray(new String[list.size()]));
            }

            // E.g. charPair('<', '>').splitAll("<a><b>c") finds "a" ending at 3, then "b" ending
            // at 6, then no '<' after 6, giving ["a", "b"].
            Match s = matchAt(from, start);
            if (s == null) {
                return new SplitResult(list.toArray(new String[list.size()]));
            } else {
                list.add(s.match);
                start = s.end;
            }
        }
        return new SplitResult(list.toArray(new String[list.size()]));
    }

    public SplitResult splitFrom(String from, int start) {
        return splitRange(from, start, 0);
    }

    public SplitResult splitMax(String from, int max) {
        return splitRange(from, 0, max);
    }

    public SplitResult splitAll(String from) {
        return splitRange(from, 0, 0);
    }


    /**
     * Every subclass returns null when the start marker is absent from start onward; otherwise the
     * text between the markers with end just past the end marker, or the rest of the string with
     * end -1 when no end marker follows.
     */
    public abstract Match matchAt(String from, int start);

    public Match matchFirst(String from) {
        return matchAt(from, 0);
    }

    public static class Match {
        public final String match;
        /**
         * -1 marks a match that ran to the end of the string; callers use it to stop chaining.
         */
        public final int end;

        public Match(String match) {
            this(match, -1);
        }

        public Match(String match, int end) {
            this.end = end;
            this.match = match;
        }
    }

    public static class SplitResult {
        public final String[] parts;
        public final int index;

        public SplitResult(String[] parts) {
            this(parts, -1);
        }

        public SplitResult(String[] parts, int index) {
            this.index = index;
            this.parts = parts;
        }
    }

    private static class StringPairDelimiter extends StringUtils {
        public final String start;
        public final String end;

        public StringPairDelimiter(String start, String end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            // Prints both markers in angle brackets, e.g. "<(,)>" for "(" and ")".
            return String.format("<%s,%s>", start, end);
        }

        @Override
        public Match matchAt(String from, int start) {
            // this.start is the marker and the bare start is the search offset it shadows; e.g.
            // ("<!--", "-->") on "x<!--hi-->y" finds the marker at 1 and the end at 7, returning
            // "hi" with end 10.
            int s = from.indexOf(this.start, start);
            if (s < 0) {
                return null;
            } else {
                int base = s + this.start.length();
                int t = from.indexOf(this.end, base);

                if (t < 0) {
                    return new Match(from.substring(base));
                } else {
                    return new Match(from.substring(base, t),
                            t + this.end.length());
                }
            }
        }
    }

    private static class StringCharDelimiter extends StringUtils {
        public final String start;
        public final char end;

        public StringCharDelimiter(String start, char end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return String.format("<%s,%s>", start, String.valueOf(end));
        }

        @Override
        public Match matchAt(String from, int start) {
            int s = from.indexOf(this.start, start);
            if (s < 0) {
                return null;
            } else {
                int base = s + this.start.length();
                int t = from.indexOf(this.end, base);

                if (t < 0) {
                    return new Match(from.substring(base));
                } else {
                    // Adding 1 steps over the single end char.
                    return new Match(from.substring(base, t), t + 1);
                }
            }
        }
    }

    private static class CharStringDelimiter extends StringUtils {
        public final char start;
        public final String end;

        public CharStringDelimiter(char start, String end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return String.format("<%s,%s>", String.valueOf(start), end);
        }

        @Override
        public Match matchAt(String from, int start) {
            int s = from.indexOf(this.start, start);
            if (s < 0) {
                return null;
            } else {
                int base = s + 1;
                int t = from.indexOf(this.end, base);

                if (t < 0) {
                    return new Match(from.substring(base));
                } else {
                    return new Match(from.substring(base, t),
                            t + this.end.length());
                }
            }
        }
    }

    private static class CharPairDelimiter extends StringUtils {
        public final char start;
        public final char end;

        public CharPairDelimiter(char start, char end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return String.format("<%s,%s>", String.valueOf(start),
                    String.valueOf(end));
        }

        @Override
        public Match matchAt(String from, int start) {
            int s = from.indexOf(this.start, start);
            if (s < 0) {
                return null;
            } else {
                int base = s + 1;
                // Searching from after the opening char lets the same char close the pair:
                // charPair('"', '"') on say "hi" ok gives hi.
                int t = from.indexOf(this.end, base);

                if (t < 0) {
                    return new Match(from.substring(base));
                } else {
                    return new Match(from.substring(base, t), t + 1);
                }
            }
        }
    }

    public static boolean toBoolean(String v) {
        // Boolean.parseBoolean gives true only for "true" in any case, and false for null or any
        // other text, without throwing.
        return Boolean.parseBoolean(v);
    }

    public static boolean toBooleanOrDefault(String v, boolean def) {
        // def covers only null and empty; other text still parses, so "yes" gives false.
        return isEmpty(v) ? def : Boolean.parseBoolean(v);
    }

    public static boolean toBooleanSafe(String v, boolean def) {
        try {
            return isEmpty(v) ? def : Boolean.parseBoolean(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Boolean toBooleanObject(String v) {
        return Boolean.valueOf(v);
    }

    public static byte toByte(String v) {
        // Throws NumberFormatException for null, empty text or anything outside -128 to 127, e.g.
        // "200".
        return Byte.parseByte(v);
    }

    public static byte toByteOrDefault(String v, byte def) {
        return isEmpty(v) ? def : Byte.parseByte(v);
    }

    public static byte toByteSafe(String v, byte def) {
        try {
            // Any parse failure also falls back to def, e.g. "200" gives def.
            return isEmpty(v) ? def : Byte.parseByte(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Byte toByteObject(String v) {
        return Byte.valueOf(v);
    }

    public static double toDouble(String v) {
        // Double.parseDouble trims surrounding whitespace and accepts forms like "1e3" and "NaN";
        // null throws NullPointerException.
        return Double.parseDouble(v);
    }

    public static double toDoubleOrDefault(String v, double def) {
        return isEmpty(v) ? def : Double.parseDouble(v);
    }

    public static double toDoubleSafe(String v, double def) {
        try {
            // The empty test keeps null away from the parser, and NumberFormatException from bad
            // text is caught, giving def.
            return isEmpty(v) ? def : Double.parseDouble(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Double toDoubleObject(String v) {
        return Double.valueOf(v);
    }

    public static float toFloat(String v) {
        return Float.parseFloat(v);
    }

    public static float toFloatOrDefault(String v, float def) {
        return isEmpty(v) ? def : Float.parseFloat(v);
    }

    public static float toFloatSafe(String v, float def) {
        try {
            return isEmpty(v) ? def : Float.parseFloat(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Float toFloatObject(String v) {
        return Float.valueOf(v);
    }

    public static int toInt(String v) {
        return Integer.parseInt(v);
    }

    public static int toIntOrDefault(String v, int def) {
        // Unlike toIntSafe, a sign is accepted here: "-5" gives -5.
        return isEmpty(v) ? def : Integer.parseInt(v);
    }

    public static int toIntSafe(String v, int def) {
        // isDigits rejects signs and spaces before parsing, so "-5" and " 5" give def; a digit
        // string past the int range, such as "99999999999", reaches parseInt, throws and also
        // gives def.
        if (!isDigits(v)) return def;
        try {
            return Integer.parseInt(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Integer toIntObject(String v) {
        return Integer.valueOf(v);
    }

    public static long toLong(String v) {
        return Long.parseLong(v);
    }

    public static long toLongOrDefault(String v, long def) {
        return isEmpty(v) ? def : Long.parseLong(v);
    }

    public static long toLongSafe(String v, long def) {
        if (!isDigits(v)) return def;
        try {
            return Long.parseLong(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Long toLongObject(String v) {
        return Long.valueOf(v);
    }

    public static short toShort(String v) {
        return Short.parseShort(v);
    }

    public static short toShortOrDefault(String v, short def) {
        return isEmpty(v) ? def : Short.parseShort(v);
    }

    public static short toShortSafe(String v, short def) {
        // Digit strings above 32767, e.g. "40000", throw in parseShort and give def.
        if (!isDigits(v)) return def;
        try {
            return Short.parseShort(v);
        } catch (Exception e) {
            return def;
        }
    }

    public static Short toShortObject(String v) {
        return Short.valueOf(v);
    }

    public static Class<?> toClassOrDefault(String str, Class<?> defClass) {
        if (isEmpty(str)) return defClass;
        try {
            // Class.forName needs a binary name such as "java.lang.String" and initializes the
            // class; ClassNotFoundException gives defClass, while Errors are not caught.
            return Class.forName(str);
        } catch (Exception e) {
            return defClass;
        }
    }
}
