// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): a prompt message's content.
package cn.jpush.im.android.api.content;

public class PromptContent {
    public enum PromptType {
        app_rprbs
    }

    private final String promptText;
    private final PromptType promptType;

    public PromptContent(String promptText, PromptType promptType) {
        this.promptText = promptText;
        this.promptType = promptType;
    }

    public String getPromptText() {
        return promptText;
    }

    public PromptType getPromptType() {
        return promptType;
    }
}
