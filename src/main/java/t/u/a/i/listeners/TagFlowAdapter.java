/*
 * Supplies the tag views for a TagFlowLayout from a list of word entries. The first three
 * positions use one layout and all later positions use another. A click on a tag passes its
 * displayed word to the OnTagClickListener set through setTagListener.
 */
package t.u.a.i.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.WordListResponse;
import com.draviria.telesim.ui.widget.flowlayout.TagFlowLayout;

import java.util.List;

import app.span.flow.TagAdapter;

public class TagFlowAdapter extends TagAdapter<WordListResponse.DataBean> {
    public final Context context;
    /**
     * The same list that is handed to the base adapter.
     */
    public final List<WordListResponse.DataBean> tags;
    /**
     * Must be set before any tag is tapped, because the click handler calls it without a null
     * check.
     */
    public OnTagClickListener tagListener;

    public interface OnTagClickListener {
        void onTagClick(String str);
    }

    public TagFlowAdapter(List<WordListResponse.DataBean> list, Context context) {
        super(list);
        this.context = context;
        this.tags = list;
    }

    public void setTagListener(OnTagClickListener onTagClickListener) {
        this.tagListener = onTagClickListener;
    }

    @Override
    public View getView(TagFlowLayout parent, final int position, WordListResponse.DataBean dataBean) {
        TextView textView = null;
        try {
            // Positions 0, 1 and 2 take the first layout; position 3 and later take the second.
            if (position <= 2) {
                textView = (TextView) View.inflate(this.context, R.layout.n17meta_player, null);
            } else {
                textView = (TextView) View.inflate(this.context, R.layout.q8items_notify, null);
            }
            final TextView tagView = textView;
            textView.setText(dataBean.word);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the text back from the view, so the listener gets what is shown, which
                    // is dataBean.word as bound.
                    TagFlowAdapter.this.tagListener.onTagClick(tagView.getText().toString());
                }
            });
            return textView;
        } catch (Exception e) {
            return textView;
        }
    }
}
