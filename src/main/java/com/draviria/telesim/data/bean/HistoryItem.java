package com.draviria.telesim.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One search word, stored by LiteOrm in table "t16". The word is the key, so saving it again replaces the
 * earlier row instead of adding a second one.
 */
@Table("t16")
public class HistoryItem {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
