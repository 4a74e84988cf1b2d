/*
 * Mutable holder with public fields only; listData reuses MatchDetailResponse's ListDTO element
 * type, and descHasEllipsis starts false.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class SectionItem {
    public String title;
    public int type;
    public String s1;
    public String logo;
    public List<MatchDetailResponse.DataDTO.ListDTO> listData;
    public String moreTitle;
    public String secdisplayname;
    public boolean descHasEllipsis;
    
}
