// Stand-in for the crash reporter's breadcrumb handler, which writes to its core.
package crashreport;

public class BreadcrumbReceiver {
    public CrashCore core;
}
