// Stand-in for the crash reporter's start-up continuation, which holds its controller.
package startup;

import crashreport.ReportController;

public class SettingsContinuation {
    public ReportController controller;
}
