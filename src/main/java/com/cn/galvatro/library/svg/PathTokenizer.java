/*
 * A cursor over one string: callers create it at a start index, then alternate commitCommand for
 * command letters with nextFloat for numbers, reading position to see what comes next. Every
 * number read leaves position past any trailing separators, so the next character is either data
 * or the end.
 */
package com.cn.galvatro.library.svg;

/**
 * Reads SVG path data: command letters and numbers, separated by spaces or commas.
 */
class PathTokenizer {
    private final String s;
    private final int n;
    /**
     * Package-visible; callers read it to check for the end or to look at the next command letter.
     */
    int position;

    PathTokenizer(String s, int position) {
        this.s = s;
        this.n = s.length();
        this.position = position;
    }

    void skipSeparators() {
        while (position < n && (Character.isWhitespace(s.charAt(position)) || s.charAt(position) == ',')) {
            position++;
        }
    }

    /**
     * Steps over the command letter at the current position.
     */
    void commitCommand() {
        // Separators are not skipped here; nextFloat skips them before it reads.
        position++;
    }

    /**
     * Reads one number, such as "-1.5e2" or ".5"; "1.5.5" reads as 1.5 then .5, and "10-5" as 10
     * then -5.
     */
    float nextFloat() {
        skipSeparators();
        int start = position;
        // A sign is taken only at the start; a later sign stops the number, except directly after
        // an exponent letter.
        if (position < n && (s.charAt(position) == '+' || s.charAt(position) == '-')) {
            position++;
        }
        boolean dot = false;
        while (position < n) {
            char c = s.charAt(position);
            if (c >= '0' && c <= '9') {
                position++;
            } else if (c == '.' && !dot) {
                dot = true;
                position++;
            } else if (c == 'e' || c == 'E') {
                position++;
                if (position < n && (s.charAt(position) == '+' || s.charAt(position) == '-')) {
                    position++;
                }
                while (position < n && s.charAt(position) >= '0' && s.charAt(position) <= '9') {
                    position++;
                }
                // The exponent ends the number, so a dot after it starts the next token.
                break;
            } else {
                break;
            }
        }
        // An empty token, at the end of input or on a letter, makes parseFloat throw
        // NumberFormatException, and so does a lone sign.
        float value = Float.parseFloat(s.substring(start, position));
        skipSeparators();
        return value;
    }
}
