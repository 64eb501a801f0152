package com.norleria.ui.dashboard.baby_video_categories
