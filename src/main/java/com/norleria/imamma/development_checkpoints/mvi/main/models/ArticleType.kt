/*
 * Lists the three development categories that an article can belong to.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

enum class ArticleType {
    MotorDevelopment,
    SensorialDevelopment,
    CommunicativeDevelopment;
}
