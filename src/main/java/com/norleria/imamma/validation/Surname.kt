package com.norleria.imamma.validation
