package com.bratavia.aeromatic.model
