// Stand-in for the JPush Android client SDK (not served; io.github.jpush:jiguang-sdk is only its
// server REST API). The result of an alias/tag request, built by JPushMessageReceiver from the
// RECEIVE_MESSAGE broadcast. getTags() is never null.
package cn.jpush.android.api;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushMessage {
    private int sequence, errorCode;
    private String alias, checkTag;
    private Set<String> tags = new LinkedHashSet<>();
    private boolean tagCheckStateResult;

    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public Set<String> getTags() { return tags; }
    public void setTags(Set<String> tags) { this.tags = tags == null ? new LinkedHashSet<>() : tags; }
    public String getCheckTag() { return checkTag; }
    public void setCheckTag(String checkTag) { this.checkTag = checkTag; }
    public boolean getTagCheckStateResult() { return tagCheckStateResult; }
    public void setTagCheckStateResult(boolean state) { this.tagCheckStateResult = state; }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias
                + ", tags=" + tags + ", checkTag=" + checkTag + ", checkState=" + tagCheckStateResult + "}";
    }
}
