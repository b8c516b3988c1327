package valdatia;

final public class ScarTag {

    public String tag;

    public ScarTag(String subTag) {
        // Every tag starts with "ValdaTia"; a null subTag gives "UnityScarnull".
        tag = "ValdaTia" + subTag;
    }




}
