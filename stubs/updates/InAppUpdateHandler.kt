// Stands in for the update plug-in's handler, holding the store's in-app update manager once one is made.
package updates

import appupdate.AppUpdateManager

class InAppUpdateHandler(@JvmField var appUpdateManager: AppUpdateManager?)
