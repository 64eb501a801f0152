package com.norleria.models
