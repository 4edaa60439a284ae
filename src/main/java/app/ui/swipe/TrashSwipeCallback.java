/*
 * Handles swiping RecyclerView rows. Rows can be swiped left or right, and onMove rejects every
 * reorder. While a row moves, onChildDraw paints a red strip behind it from its right edge and
 * centers a trash icon near that edge. When a swipe is cancelled, that area is cleared. onSwiped
 * is empty, so a completed swipe changes no data unless a subclass overrides it.
 */
package app.ui.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.R;

public class TrashSwipeCallback extends ItemTouchHelper.Callback {
    public Drawable trashIcon;
    public ColorDrawable trashBackground;
    /**
     * The CLEAR transfer mode makes drawRect erase pixels instead of painting them.
     */
    public Paint clearPaint;
    public int iconWidth;
    public int iconHeight;
    public Context context;

    public TrashSwipeCallback(Context context) {
        this.context = context;
        this.trashBackground = new ColorDrawable();
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        trashIcon = context.getDrawable(R.drawable.ic_trash_24);

        // If the drawable is missing, the icon size stays 0.
        if (trashIcon != null) {
            iconWidth = trashIcon.getIntrinsicWidth();
        }

        if (trashIcon != null) {
            iconHeight = trashIcon.getIntrinsicHeight();
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // makeMovementFlags takes drag flags first and swipe flags second: drag in all four
        // directions, swipe left or right.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses every drop target, so dragging never reorders rows.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // dX of 0 while the user is no longer touching means the row has settled back after a
        // cancelled swipe.
        boolean isCanceled = dX == 0f && !isCurrentlyActive;

        if (isCanceled) {
            // Erases the strip area so no red background stays behind the settled row.
            canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), clearPaint);
        } else {
            trashBackground.setColor(Color.parseColor("#E04F5F"));
            // dX is negative on a left swipe, so the strip starts where the row's right edge now
            // is. For example, right 1080 and dX -300 give a strip from 780 to 1080.
            trashBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            trashBackground.draw(canvas);

            // One margin both centers the icon vertically and sets its gap from the right edge.
            // For example, itemHeight 120 and iconHeight 48 give a margin of 36, so the icon's top
            // is the row top plus 36 and its right is the row right minus 36.
            int iconMargin = (itemHeight - iconHeight) / 2;
            int iconTop = itemView.getTop() + iconMargin;
            int iconLeft = itemView.getRight() - iconMargin - iconWidth;
            int iconRight = itemView.getRight() - iconMargin;
            int iconBott = iconTop + iconHeight;

            trashIcon.setBounds(iconLeft, iconTop, iconRight, iconBott);
            trashIcon.draw(canvas);
        }

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
