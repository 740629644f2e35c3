/*
 * The TextView is both the item root given to the superclass and the value kept in textView, so no
 * child lookup is needed.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// 只含一个 TextView 的列表项 ViewHolder。
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
