package db;

/**
 * One saved design (a row of TEMPLATES): its preview, background, overlay and ratio. The text and
 * sticker layers are rows of TEXT_INFO and COMPONENT_INFO under the same templateId.
 */
public class TemplateInfo {
    public int templateId;
    public String thumbnailPath = "";
    public String frameName = "";
    public String ratio = "";
    public String profileType = "";
    public String seekValue = "0";
    /** "USER" for a design saved by the user. */
    public String type = "";
    public String backgroundPath = "";
    public String templateColor = "";
    public String overlayName = "";
    public int overlayOpacity;
    public int overlayBlur;
}
