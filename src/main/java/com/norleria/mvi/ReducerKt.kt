package com.norleria.mvi
