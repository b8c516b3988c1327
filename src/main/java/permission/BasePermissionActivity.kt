package permission

import code.name.monkey.retromusic.activities.PermissionVer50Activity

/** The permission screen shown at start. */
typealias BasePermissionActivity = PermissionVer50Activity
