package com.norleria.carosello.ads
