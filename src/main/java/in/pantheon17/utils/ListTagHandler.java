/*
 * Extends Html.fromHtml with ul, ol and li support. A stack of open list tags gives each item's
 * parent list and its nesting depth, and a second stack keeps one running number for each open ol.
 * Opening an li places a zero-length marker span and writes the number prefix; closing it swaps
 * the marker for indent and bullet spans over the item's text. All of this state lives in the
 * instance, so each parse needs its own handler.
 */
package in.pantheon17.utils;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    /**
     * Used only to read how much leading margin a BulletSpan with gap 10 takes, so nested bullets
     * can subtract it.
     */
    private static final BulletSpan defaultBullet = new BulletSpan(10);
    /**
     * Holds "ul" or "ol" in the order the lists were opened; its size is the current nesting depth
     * used for margins.
     */
    Stack<String> tagStack = new Stack<>();
    /**
     * One counter for each open ol, with the innermost list's counter on top.
     */
    Stack<Integer> orderedCounters = new Stack<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul")) {
            if (opening) {
                tagStack.push(tag);
            } else {
                tagStack.pop();
            }
        } else if (tag.equalsIgnoreCase("ol")) {
            if (opening) {
                tagStack.push(tag);
                // Each new ol starts at 1 and hides the outer counter until its close pops it, so
                // an outer list continues from where it stopped.
                orderedCounters.push(1).toString();
            } else {
                tagStack.pop();
                orderedCounters.pop().toString();
            }
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) { // open list element
                // Starts each item on a fresh line, except at the very beginning of the output or
                // right after a newline.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n\n");
                }
                // Expects li to sit inside a ul or ol. With an empty stack, peek throws
                // EmptyStackException.
                String parentList = tagStack.peek();
                if (parentList.equalsIgnoreCase("ol")) { // if parent tag is <ol>
                    appendSpanMarker(output, new Ol());
                    output.append(orderedCounters.peek().toString() + ". ");
                    // Prints the current number and then stores number plus one. For example, the
                    // third item prints "3. " and leaves 4 on the stack.
                    orderedCounters.push(orderedCounters.pop() + 1);
                } else if (parentList.equalsIgnoreCase("ul")) {
                    appendSpanMarker(output, new Ul());
                }
                output.append(" "); // dirty hack for list indent
            } else { // Ending list element and apply span.
                String parentList = tagStack.peek();
                if (parentList.equalsIgnoreCase("ul")) {
                    // The space appended when the li opened keeps the output non-empty, so
                    // charAt(length - 1) is in range.
                    if (output.charAt(output.length() - 1) != '\n') {
                        output.append("\n\n");
                    }
                    // At depth 1 the bullet gap is 10 and the indent is 0. At depth 2 the gap is
                    // 10 minus defaultBullet's margin and the indent is 20. At depth 3 the gap
                    // drops by a further 20 and the indent is 40.
                    int bulletMargin = 10;
                    if (tagStack.size() > 1) {
                        bulletMargin = 10 - defaultBullet.getLeadingMargin(true);
                        if (tagStack.size() > 2) {
                            // This gets more complicated when we add a LeadingMarginSpan into the same line:
                            // we have also counter it's effect to BulletSpan
                            bulletMargin -= (tagStack.size() - 2) * 20;
                        }
                    }
                    LeadingMarginSpan.Standard listIndentSpan = new LeadingMarginSpan.Standard((tagStack.size() - 1) * 20);
                    BulletSpan bullet = new BulletSpan(bulletMargin);

                    applySpans(output, Ul.class, listIndentSpan, bullet);
                } else if (parentList.equalsIgnoreCase("ol")) {
                    if (output.charAt(output.length() - 1) != '\n') {
                        output.append("\n\n");
                    }
                    // Depth 1 gives 0 and depth 2 gives 20. Depth 3 gives 40 - 20 = 20 and depth 4
                    // gives 60 - 40 = 20, so every nested ordered item indents by 20.
                    int numberMargin = (tagStack.size() - 1) * 20;
                    if (tagStack.size() > 2) {
                        // Same as in unordered lists: counter the effect of nested Spans
                        numberMargin -= (tagStack.size() - 2) * 20;
                    }
                    applySpans(output, Ol.class, new LeadingMarginSpan.Standard(numberMargin));
                }
            }
        } else if (opening) {
            Log.d("TagHandler", "Found an unsupported tag " + tag);
        }
    }

    /**
     * A zero-length SPAN_MARK_MARK span at the end stays put while later text is appended after
     * it, so it marks where the item began.
     */
    private static void appendSpanMarker(Editable output, Object markerSpan) {
        int len = output.length();
        output.setSpan(markerSpan, len, len, Spannable.SPAN_MARK_MARK);
    }

    /**
     * Finds the marker of markerSpanClass, removes it, and spans each replacement from the
     * marker's position to the current end. An item that added no text after its marker gets no
     * replacement spans.
     */
    private static void applySpans(@NonNull Editable output, Class<?> markerSpanClass, Object... replacementSpans) {
        int len = output.length();

        Object lastParagraph = findLastSpan(output, markerSpanClass);
        int lastParagraphStart = output.getSpanStart(lastParagraph);
        output.removeSpan(lastParagraph); // remove marker span

        if (lastParagraphStart != len) {
            for (Object replacementSpan : replacementSpans) {
                output.setSpan(replacementSpan, lastParagraphStart, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Takes the last span that getSpans returns for the class, or null when there is none.
     */
    private static Object findLastSpan(Spanned text, Class<?> kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    /**
     * Ul and Ol are empty marker types; only their class matters, because applySpans looks markers
     * up by class.
     */
    private static class Ul {
    }

    private static class Ol {
    }
}
