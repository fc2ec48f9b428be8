/*
 * An unchecked exception for SVG parsing errors; its three constructors pass a message, a cause or
 * both on to RuntimeException.
 */
package com.cn.galvatro.library.svg;

public class SvgParseException extends RuntimeException {

    public SvgParseException(String s) {
        super(s);
    }

    public SvgParseException(String s, Throwable throwable) {
        super(s,throwable);
    }

    public SvgParseException(Throwable throwable) {
        super(throwable);
    }

}
