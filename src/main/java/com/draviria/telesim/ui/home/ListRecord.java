package com.draviria.telesim.ui.home;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A saved link and the name the user gave it. The link is the key: saving the same link again
 * replaces its row.
 */
@Table("list_record")
public class ListRecord {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String lid;

    public String name;
}
