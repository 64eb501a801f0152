package com.norleria.business.screens.community

// What the question detail screen opens: a full question or the ids of one to load.
sealed class QnaParam
