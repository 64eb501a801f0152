/*
 * Names the storage areas that a file reference can be resolved against.
 */
package com.norleria.core.io

enum class StorageDirectoryType {
    UserDefined,
    Internal,
    Cache,
    Assets
}
