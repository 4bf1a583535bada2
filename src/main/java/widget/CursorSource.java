/*
 * Final subclass of CursorHolder that declares no members of its own.
 */
package widget;

import cursor.CursorHolder;

public final class CursorSource extends CursorHolder {
}
