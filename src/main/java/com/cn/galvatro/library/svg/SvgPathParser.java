/*
 * Turns an SVG path-data string into drawing calls on an android Path, walking the string with a
 * PathTokenizer. Between commands it tracks the current point, the start of the current subpath,
 * the last cubic control point and the previous command letter. These let relative commands,
 * implicit repeats and the S reflection resolve to absolute coordinates. Arc commands move the
 * current point but add nothing to the Path.
 */
package com.cn.galvatro.library.svg;

import android.graphics.Path;

public class SvgPathParser {

    /**
     * Segments are appended to p, which is never reset here, so the result adds to whatever p
     * already holds.
     */
    public static void parsePath(String s, Path p) {
        int n = s.length();
        PathTokenizer tok = new PathTokenizer(s, 0);
        tok.skipSeparators();

        float currentX = 0;
        float currentY = 0;
        float ctrlPointX = 0;
        float ctrlPointY = 0;
        float pathStartX = 0;
        float pathStartY = 0;
        // A value of 0 means no command has been seen yet, so a leading number is not treated as a
        // repeat.
        char prevCmd = 0;

        while (tok.position < n) {
            char cmd = s.charAt(tok.position);

            // A number without a command letter repeats the previous command (M/m continue as L/l)
            if (cmd == '+' || cmd == '-' || cmd == '.' || (cmd >= '0' && cmd <= '9')) {
                // M, L, H, V, C, S and A repeat implicitly; Z and unknown letters do not.
                if (prevCmd == 'm' || prevCmd == 'M') {
                    // Subtracting one turns 'm' (109) into 'l' (108) and 'M' (77) into 'L' (76).
                    // prevCmd stays M/m, so each further coordinate pair also becomes a line.
                    cmd = (char) (prevCmd - 1);
                } else if (prevCmd == 'c' || prevCmd == 'C' ||
                        prevCmd == 'l' || prevCmd == 'L' ||
                        prevCmd == 'h' || prevCmd == 'H' ||
                        prevCmd == 'v' || prevCmd == 'V' ||
                        prevCmd == 's' || prevCmd == 'S' ||
                        prevCmd == 'a' || prevCmd == 'A') {
                    cmd = prevCmd;
                } else {
                    // At the start, after Z or after an unknown letter, the number's own character
                    // becomes the command; no case below matches it, so it draws nothing.
                    tok.commitCommand();
                    prevCmd = cmd;
                }
            } else {
                tok.commitCommand();
                prevCmd = cmd;
            }

            // This is set by C, S and Z so that the reset after the switch keeps their control
            // point.
            boolean controlPointCmd = false;
            switch (cmd) {
                case 'm':
                case 'M': {
                    float x = tok.nextFloat();
                    float y = tok.nextFloat();
                    if (cmd == 'm') {
                        p.rMoveTo(x, y);
                        pathStartX += x;
                        pathStartY += y;
                        currentX += x;
                        currentY += y;
                    } else {
                        // An absolute move also starts a new subpath, which a later Z returns to.
                        p.moveTo(x, y);
                        currentX = x;
                        currentY = y;
                        pathStartX = x;
                        pathStartY = y;
                    }
                    break;
                }
                case 'z':
                case 'Z': {
                    // After closing, the pen is moved back to the subpath start so that later
                    // relative commands measure from there.
                    p.close();
                    p.moveTo(pathStartX, pathStartY);
                    currentX = pathStartX;
                    currentY = pathStartY;
                    controlPointCmd = true;
                    ctrlPointX = currentX;
                    ctrlPointY = currentY;
                    break;
                }
                case 'l':
                case 'L': {
                    float x = tok.nextFloat();
                    float y = tok.nextFloat();
                    if (cmd == 'l') {
                        p.rLineTo(x, y);
                        currentX += x;
                        currentY += y;
                    } else {
                        p.lineTo(x, y);
                        currentX = x;
                        currentY = y;
                    }
                    break;
                }
                case 'h':
                case 'H': {
                    float x = tok.nextFloat();
                    if (cmd == 'h') {
                        p.rLineTo(x, 0);
                        currentX += x;
                    } else {
                        // H keeps the current y, and V below keeps the current x.
                        p.lineTo(x, currentY);
                        currentX = x;
                    }
                    break;
                }
                case 'v':
                case 'V': {
                    float y = tok.nextFloat();
                    if (cmd == 'v') {
                        p.rLineTo(0, y);
                        currentY += y;
                    } else {
                        p.lineTo(currentX, y);
                        currentY = y;
                    }
                    break;
                }
                case 'c':
                case 'C': {
                    float x1 = tok.nextFloat();
                    float y1 = tok.nextFloat();
                    float x2 = tok.nextFloat();
                    float y2 = tok.nextFloat();
                    float x = tok.nextFloat();
                    float y = tok.nextFloat();
                    // All six relative values are offsets from the current point at the start of
                    // this segment, not from the previous control point.
                    if (cmd == 'c') {
                        x1 += currentX;
                        x2 += currentX;
                        x += currentX;
                        y1 += currentY;
                        y2 += currentY;
                        y += currentY;
                    }
                    p.cubicTo(x1, y1, x2, y2, x, y);
                    // The second control point is saved so that a following S can mirror it.
                    ctrlPointX = x2;
                    ctrlPointY = y2;
                    currentX = x;
                    currentY = y;
                    controlPointCmd = true;
                    break;
                }
                case 's':
                case 'S': {
                    float x2 = tok.nextFloat();
                    float y2 = tok.nextFloat();
                    float x = tok.nextFloat();
                    float y = tok.nextFloat();
                    if (cmd == 's') {
                        x2 += currentX;
                        x += currentX;
                        y2 += currentY;
                        y += currentY;
                    }
                    // This mirrors the previous control point through the current point. With
                    // current point (10,10) and saved control (6,8) it gives (14,12). After a
                    // command that is not C or S, the saved control equals the current point, so
                    // x1 falls on the current point.
                    float x1 = 2 * currentX - ctrlPointX;
                    float y1 = 2 * currentY - ctrlPointY;
                    p.cubicTo(x1, y1, x2, y2, x, y);
                    ctrlPointX = x2;
                    ctrlPointY = y2;
                    currentX = x;
                    currentY = y;
                    controlPointCmd = true;
                    break;
                }
                case 'a':
                case 'A': {
                    float rx = tok.nextFloat();
                    float ry = tok.nextFloat();
                    float theta = tok.nextFloat();
                    // The large-arc and sweep flags are truncated to int, so 1.0 gives 1 and 0.9
                    // gives 0.
                    int largeArc = (int) tok.nextFloat();
                    int sweep = (int) tok.nextFloat();
                    float x = tok.nextFloat();
                    float y = tok.nextFloat();
                    if (cmd == 'a') {
                        x += currentX;
                        y += currentY;
                    }
                    // The call receives the start point before currentX and currentY move to the
                    // endpoint, and later segments start from that endpoint.
                    drawArc(p, currentX, currentY, x, y, rx, ry, theta, largeArc, sweep);
                    currentX = x;
                    currentY = y;
                    break;
                }
            }
            // Every command other than C, S and Z resets the control point to the current point.
            if (!controlPointCmd) {
                ctrlPointX = currentX;
                ctrlPointY = currentY;
            }

            tok.skipSeparators();
        }
    }

    // Arcs are not drawn.
    private static void drawArc(Path p, float currentX, float currentY, float x, float y, float rx, float ry,
                                float theta, int largeArc, int sweep) {

    }
}
