// Stand-in for the crash reporter's app settings.
package settings;

public class AppSettings {
}
