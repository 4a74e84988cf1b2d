/*
 * Mutable holder for share data with public fields and plain accessors. The handlers shown read
 * only title and text; kind, link, flags and label are stored but not used by them.
 */
package t.u.a.share;

/**
 * 分享内容，包含标题、类型、文本、链接、标识和标签
 */
public class ShareContent2 {
    // 基础信息
    public String title;       // 分享标题
    /**
     * Free int with no validation; nothing here ties it to the factory's TYPE_ constants.
     */
    public int kind;           // 类型

    // 分享扩展
    public String text;        // 文本内容
    public String link;        // 链接
    public int flags;          // 标识
    public String label;       // 标签

    public ShareContent2() { }

    // 基础信息相关方法
    public void setTitle(String title) {
        this.title = title;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    // 分享扩展相关方法
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    // 标签相关方法
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 以 int 设置标签（转换为 String 存储）
     * @param labelRes 标签数值
     */
    public void setLabelFromInt(int labelRes) {
        // Stores the number's decimal form, so 42 becomes "42", replacing any earlier label.
        this.label = String.valueOf(labelRes);
    }

    /**
     * 获取标签
     * @return 标签字符串
     */
    public String getLabel() {
        return label;
    }
}
