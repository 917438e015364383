// Stand-in for a plug-in call handler holding the method result it answers.
package plugin;

import channel.MethodResult;

public class PluginHandler {

    public final MethodResult result;

    public PluginHandler(MethodResult result) {
        this.result = result;
    }
}
