/*
 * Turns list tags met while parsing HTML into spans on the output text. Opening ul and ol push
 * onto tagStack, and ol also starts a counter on numberStack. An opening li adds a newline if
 * needed and drops a zero-length marker at the end. A closing li turns the last marker of the
 * matching kind into indent and bullet or number spans. Nesting only works while both stacks stay
 * in step with the open and close tags.
 */
package com.valvidor.lib.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import com.valvidor.lib.logging.Logger;

import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * TagHandler implementation that supports ordered and unordered lists.
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Used only to read its leading margin when sizing the bullet gap for nested items; it is
     * never attached to text.
     */
    private static final BulletSpan bulletSpan = new BulletSpan(10);
    /**
     * Keeps track of lists (ol, ul). On bottom of Stack is the outermost list on top is the most inner list.
     */
    Stack<String> tagStack = new Stack<String>();
    /** Tracks indexes of ordered lists so that after a nested list ends we can continue with correct index of outer list */
    Stack<Integer> numberStack = new Stack<Integer>();
    /** Context to use for resources */
    private final Context context;

    public HtmlTagHandler(Context context) {
        this.context = context;
    }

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
                numberStack.push(1).toString();
            } else {
                tagStack.pop();
                numberStack.pop().toString();
            }
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                // An li is expected inside a ul or ol; with no open list, peek on the empty stack
                // throws EmptyStackException.
                final String parentList = tagStack.peek();
                if (parentList.equalsIgnoreCase("ol")) {
                    setSpanAtEnd(output, new OrderedListMarker());
                    // The counter moves on after the marker is set, so it stays one ahead of the
                    // current item: the first li raises it from 1 to 2.
                    numberStack.push(numberStack.pop() + 1);
                } else if (parentList.equalsIgnoreCase("ul")) {
                    setSpanAtEnd(output, new UnorderedListMarker());
                }
            } else if (tagStack.peek().equalsIgnoreCase("ul")) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                // Reduce the bullet gap for nested lists.
                int bulletMargin = 10;
                // Example: at depth 1 the gap stays 10 with no indent; at depth 2 the indent is 20
                // and the gap is 10 minus the shared span's margin; at depth 3 the indent is 40
                // and another 20 comes off the gap.
                if (tagStack.size() > 1) {
                    bulletMargin = 10 - bulletSpan.getLeadingMargin(true);
                    if (tagStack.size() > 2) {
                        bulletMargin -= (tagStack.size() - 2) * 20;
                    }
                }
                applySpanToLine(output, UnorderedListMarker.class,
                        new LeadingMarginSpan.Standard((tagStack.size() - 1) * 20), new BulletSpan(bulletMargin));


            } else if (tagStack.peek().equalsIgnoreCase("ol")) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                // Since the counter is one ahead, peek minus 1 is this item's number: 2 - 1 = 1
                // for the first item.
                applySpanToLine(output, OrderedListMarker.class, new OrderedListSpan(context, numberStack.peek() - 1));
            }
        } else {
            if (opening) {
                Logger.logDebug("TagHandler", "Found an unsupported tag " + tag);
            }
        }
    }

    /**
     * SPAN_MARK_MARK keeps a zero-length span at its offset when text is inserted there, so the
     * marker stays at the item's start while its text is appended.
     */
    private static void setSpanAtEnd(Editable text, Object mark) {
        final int len = text.length();
        text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }

    /**
     * Removes the last marker of markKind and spans marker start to text end with each given span;
     * an empty item gets no spans.
     */
    private static void applySpanToLine(Editable text, Class<?> markKind, Object... spans) {
        final int len = text.length();
        final Object obj = findLastSpan((Spanned) text, markKind);
        final int where = text.getSpanStart(obj);
        text.removeSpan(obj);

        if (where != len) {
            for (Object span : spans) {
                text.setSpan(span, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Returns the last span of the kind over the whole text, or null if there is none.
     */
    private static Object findLastSpan(Spanned text, Class<?> kind) {
        final Object[] objs = text.getSpans(0, text.length(), kind);
        return objs.length == 0 ? null : objs[objs.length - 1];
    }
}
