package com.norleria.imamma
