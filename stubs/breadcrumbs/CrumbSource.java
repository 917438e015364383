// Stand-in for the crash reporter's breadcrumb source interface.
package breadcrumbs;

import crashreport.BreadcrumbReceiver;

public interface CrumbSource {
    void register(BreadcrumbReceiver receiver);
}
